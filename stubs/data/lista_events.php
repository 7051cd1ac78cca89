{
 "result": [
  {
   "id": "1",
   "name": "Notte dei Sassi",
   "url": "http://trekking-data.example/eventi/1",
   "data": "20/12/2026",
   "ora": "21:00",
   "body": "<p>Passeggiata serale tra i Sassi illuminati.</p>",
   "costo": "Gratuito",
   "luogo": "Piazza Vittorio Veneto",
   "image": "https://hiking-app.example/img/sassi.png"
  },
  {
   "id": "2",
   "name": "Alba sulla Murgia",
   "url": "http://trekking-data.example/eventi/2",
   "data": "03/01/2027",
   "ora": "06:30",
   "body": "<p>Escursione all’alba con colazione al belvedere, 10% di sconto per i soci #CAI.</p>",
   "costo": "10 €",
   "luogo": "Belvedere di Murgia Timone",
   "image": "https://hiking-app.example/img/murgia.png"
  },
  {
   "id": "3",
   "name": "Pulizia della Gravina",
   "url": "http://trekking-data.example/eventi/3",
   "data": "17/01/2027",
   "ora": "09:00",
   "body": "<p>Giornata di volontariato lungo il torrente.</p>",
   "costo": "Gratuito",
   "luogo": "Ponte tibetano",
   "image": "https://hiking-app.example/img/gravina.png"
  }
 ]
}